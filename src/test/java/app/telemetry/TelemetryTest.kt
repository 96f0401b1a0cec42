/*
 * Builds a telemetry client with the Play services common types and checks what it reports: the
 * service descriptor, the start action, the api extra taken from the options and a single
 * CLIENT_TELEMETRY feature. A failed connection is forwarded only to the failure listener, never
 * to onConnected. The second half hands the client a local Binder as its service, writes a
 * TelemetryData into a call parcel and sends it one-way. The binder then reads the record back.
 */
package app.telemetry

import android.content.Context
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.common.internal.TelemetryData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TelemetryTest {
    private val descriptor = "com.google.android.gms.common.internal.service.IClientTelemetryService"

    @Test
    fun clientDescribesTheServiceAndProxySendsRecords() {
        val context: Context = ApplicationProvider.getApplicationContext()
        assertEquals("ClientTelemetry.API", TelemetryClient.API.zad())
        val settings = ClientSettings(android.accounts.Account("u", "test"), emptySet(), emptyMap(), 0, null, "p", "c", null)
        val events = ArrayList<String>()
        val callbacks = object : ConnectionCallbacks {
            override fun onConnected(hint: Bundle?) { events.add("connected") }
            override fun onConnectionSuspended(cause: Int) {}
        }
        val failures = OnConnectionFailedListener { events.add("failed") }
        val client = A5.TelemetryClientBuilder(2).buildClient(context, Looper.getMainLooper(), settings, k5.TelemetryOptions("maps"), callbacks, failures)
        assertEquals(descriptor, client.serviceDescriptor)
        assertEquals("com.google.android.gms.common.telemetry.service.START", client.startServiceAction)
        assertEquals("maps", client.getServiceRequestExtraArgs.getString("api"))
        assertEquals("CLIENT_TELEMETRY", client.apiFeatures.single().name)
        j5.ConnectionForwarder(callbacks, failures).onConnectionFailed(ConnectionResult(8))
        assertEquals(listOf("failed"), events)

        var received: TelemetryData? = null
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // The binder checks the same interface token the proxy wrote, then skips the int
                // written by writeInt(1) below, before the TelemetryData can be read.
                data.enforceInterface(descriptor)
                data.readInt()
                received = TelemetryData.CREATOR.createFromParcel(data)
                return true
            }
        }
        val proxy = client.createServiceInterface(service) as TelemetryServiceProxy
        assertSame(service, proxy.asBinder())
        val parcel = proxy.obtainCall()
        parcel.writeInt(1)
        TelemetryData(7, null).writeToParcel(parcel, 0)
        proxy.transactOneWay(1, parcel)
        // The value 7 written above comes back, so the record crossed the binder unchanged.
        assertEquals(7, received!!.zaa())
    }
}
