package d.d.b.a.g.a;

import android.os.RemoteException;

import d.d.b.a.e.b_2;

/** Stand-in for the mobile ads SDK (no ad network here):  the ad manager, which has nothing to call; its calls are remote, so they may throw RemoteException. */
public class dr {
    public void b() throws RemoteException {
    }

    public void e2(String adUnitId, b_2<?> wrapper) throws RemoteException {
    }

    public void i() throws RemoteException {
    }

    public void k() throws RemoteException {
    }

    public void u0(zs listener) throws RemoteException {
    }

    public void U0(v40 adapter) throws RemoteException {
    }
}
