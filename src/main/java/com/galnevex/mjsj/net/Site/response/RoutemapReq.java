/*
 * Empty class with no fields or methods. The route data is held in RoutemapRequest.
 */
package com.galnevex.mjsj.net.Site.response;

public class RoutemapReq {
}
