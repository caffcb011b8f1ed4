// Stand-in for the ad SDK's media content delegate (outside library): no video.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class vm {
    public Object f() throws RemoteException {
        return null;
    }
}
