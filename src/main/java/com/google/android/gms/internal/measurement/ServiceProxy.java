package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder proxy of a service interface named by its descriptor; kind tells proxies apart. */
public class ServiceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    public final int kind;

    public ServiceProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /** A parcel that starts with the interface token. */
    public final Parcel obtainCall() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends a one-way call with the parcel, then recycles it. */
    public final void transactOneWay(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
