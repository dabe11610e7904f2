/*
 * Plain holder for a station's invite code, message, name and two QR code strings.
 */
package com.galnevex.mjsj.bean.entity;

public class InvitEntity {

    public String stationId;
    public String inviteCode;
    public String subMessage;
    public String stationQrCode;
    public String memberQrCode;
    public String stationName;
}
