package com.lorvidex.confirmed.utils;

import okhttp3.CertificatePinner;

public class CertificatePinnerFactory {

    public static CertificatePinner create(){
        // Connections to hosts matching this pattern fail unless the chain holds a key with this
        // SHA-256 pin; other hosts are not pinned.
        return new CertificatePinner.Builder()
                // Add pins for each host you want to pin
                .add ( "*.backend.example", "sha256/dS1KcdRCZPOs/K3eDuAXIBoLBMetRd4ip1UaQ9cnfc8=" )
                .build () ;
    }

}
