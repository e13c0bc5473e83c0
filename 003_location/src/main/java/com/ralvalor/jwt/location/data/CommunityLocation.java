/*
 * Plain holder of four public string fields, each set to empty rather than null.
 */
package com.ralvalor.jwt.location.data;

public class CommunityLocation {

    public String sqh;

    public String quid;

    public String xhqd;

    public String netType;


    public CommunityLocation() {
        this.sqh = "";
        this.quid= "";
        this.xhqd= "";
        this.netType= "";
    }

}
