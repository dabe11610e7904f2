package com.bg.baseutillib.net;

/**
 * Payload type of calls whose answer carries no data the app reads.
 */
public class CommonNetBean {
}
