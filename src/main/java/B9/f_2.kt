package B9

import java.security.cert.Certificate
import okhttp3.internal.tls.CertificateChainCleaner

/** A certificate pinner's view of the connection: [b] cleans the peer's chain when pins are checked. */
class f_2(val b: ChainCleaner?)

/** Cleans a peer's certificate chain down to the trusted one, for host names. */
class ChainCleaner(val cleaner: CertificateChainCleaner) {
    /** The clean chain of [chain] for [host]. */
    fun n(host: String, chain: List<Certificate>): List<Certificate> = cleaner.clean(chain, host)
}
