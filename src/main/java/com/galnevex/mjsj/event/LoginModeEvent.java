/*
 * Empty marker event; receivers act on its type alone, since it carries no data.
 */
package com.galnevex.mjsj.event;

public class LoginModeEvent {
}
