/*
 * Exercises the image pipeline's pieces one by one: UriMapper roles that turn request data into
 * fetchable forms, parcelable cache keys and value equality, a closeable source session and its
 * loader, a size-limited strong cache that spills into a secondary cache, and a config adapter
 * backed by a package store. Each test builds its objects directly, with one Options made from the
 * application context.
 */
package app.uri

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsHost
import analytics.PackageStore
import cache.CacheEntry
import cache.CacheKey
import cache.ConfigAdapter
import com.google.android.gms.internal.measurement.PackageConfig
import memory.CacheManager
import store.SecondaryCache
import cache.CacheValue
import coil.decode.AssetMetadata
import coil.decode.DecodeResult
import coil.request.Options
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import okhttp3.HttpUrl.Companion.toHttpUrl
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.CloseableSession
import session.SessionLoader

@RunWith(RobolectricTestRunner::class)
class ImageLoadingTest {
    private val options = Options(ApplicationProvider.getApplicationContext())

    @Test
    fun mapsData() {
        // Role 0 wraps a byte array in a ByteBuffer, and ByteBuffer equality compares the
        // remaining bytes, so a fresh wrap of the same bytes matches.
        assertEquals(ByteBuffer.wrap(byteArrayOf(1, 2)), UriMapper(0).map(byteArrayOf(1, 2), options))
        assertEquals(File("/a/b.jpg"), UriMapper(1).map(Uri.parse("file:///a/b.jpg"), options))
        // Role 1 gives a File only for file URIs outside the android_asset folder, and asset paths
        // and other schemes map to null.
        assertNull(UriMapper(1).map(Uri.parse("file:///android_asset/b.jpg"), options))
        assertNull(UriMapper(1).map(Uri.parse("http://h/b.jpg"), options))
        assertEquals("http://h/x", UriMapper(2).map("http://h/x".toHttpUrl(), options))
        val id = android.R.drawable.ic_delete
        // Role 3 builds an android.resource URI from the app's package name and a real drawable
        // id, while the plain number 1 maps to null.
        assertEquals(Uri.parse("android.resource://${options.context.packageName}/$id"), UriMapper(3).map(id, options))
        assertNull(UriMapper(3).map(1, options))
        assertEquals(Uri.parse("content://x/y"), UriMapper(5).map("content://x/y", options))
    }

    @Test
    fun cacheEntriesAndSessions() {
        val key = CacheKey("k", mapOf("w" to "10"))
        val parcel = Parcel.obtain()
        key.writeToParcel(parcel, 0)
        // The parcel must be rewound to its start before the key is read back, or reading would
        // begin after the written data.
        parcel.setDataPosition(0)
        assertEquals(key, CacheKey.CREATOR.createFromParcel(parcel))
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        assertEquals(CacheValue(bitmap, emptyMap()), CacheValue(bitmap, emptyMap()))

        val source = Buffer().writeUtf8("img")
        val session = CloseableSession(source, { null }, AssetMetadata("a.png"))
        assertEquals("img", session.getChannel().readUtf8())
        session.close()
        assertTrue(session.closed)
        // After close, the session refuses to give its channel and fails with the message closed.
        assertEquals("closed", runCatching { session.getChannel() }.exceptionOrNull()?.message)

        val result = DecodeResult(ColorDrawable(), false)
        val loader = SessionLoader(session, options, Semaphore(1)) { result }
        assertEquals(result, runBlocking { loader.loadSession() })
    }

    @Test
    fun strongCacheEvictsIntoSecondaryAndConfigsLoadOnMiss() {
        val secondary = SecondaryCache()
        val strong = ConfigAdapter(10, CacheManager(secondary))
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val first = CacheKey("a")
        strong.put(first, CacheEntry(bitmap, emptyMap(), 6))
        strong.put(CacheKey("b"), CacheEntry(bitmap, emptyMap(), 6))
        // With a limit of 10, two entries of size 6 add up to 12, so the first one leaves the
        // strong cache and reappears in the secondary cache as a CacheValue.
        assertNull(strong.get(first))
        assertEquals(CacheValue(bitmap, emptyMap()), secondary.get(first))

        val database = PackageStore.ConfigDatabase(mapOf("app.one" to byteArrayOf(1)))
        val configs = ConfigAdapter(PackageStore(PackageStore.Owner(database), AnalyticsHost(AnalyticsHost.Logger())))
        assertArrayEquals(byteArrayOf(1), (configs.get("app.one") as PackageConfig).bytes)
        assertNull(configs.get("app.two"))
    }
}
