package com.lorvidex.connectcore.auth;

import com.lorvidex.connectcore.Connect;

public class ConnectAccount {

    /**
     * Returns the session flagged as main; if several are flagged, the last one wins. With no flag
     * the first session is returned, and null when there are none.
     */
    public static SessionData getMainSession(Connect connect) {
        SessionData mainAccount = null;

        SessionData[] accounts = connect.getAllSessions();

        SessionData data;

        for(SessionData account : accounts) {
            data = account;
            if(data.isMainAccount()){
                mainAccount = data;
            }
        }

        //If there is no main account we return the first one we find
        if(mainAccount == null && accounts.length > 0) {
            mainAccount = accounts[0];
        }

        return mainAccount;
    }
}
