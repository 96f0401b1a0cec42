/*
 * Describes one dependency as a key plus integer type and injection codes, with value equality,
 * hashing and a readable text form. `of` builds the common required, direct case.
 */
package app.di

class Dependency {
    val key: Key
    val type: Int
    val injection: Int

    constructor(type: Int, injection: Int, c: Class<*>) :
            this(Key.forClass(c), type, injection)

    constructor(key: Key, type: Int, injection: Int) {
        this.key = key
        this.type = type
        this.injection = injection
    }

    override fun equals(other: Any?): Boolean {
        if (other is Dependency) {
            return this.key == other.key &&
                this.type == other.type &&
                    this.injection == other.injection
        }
        return false
    }

    override fun hashCode(): Int {
        var hashCode = 1000003
        // Each field is xor-ed in and then multiplied by 1000003, so the order matters: swapping
        // the type and injection values usually changes the hash.
        hashCode = (hashCode xor this.key.hashCode()) * 1000003
        hashCode = (hashCode xor this.type) * 1000003
        return hashCode xor this.injection
    }

    override fun toString(): String {
        val sb = StringBuilder("Dependency{anInterface=")
        sb.append(this.key)
        sb.append(", type=")
        sb.append(
            if (this.type == 1) "required" else if ((this.type == 0)) "optional" else "set"
        )
        sb.append(", injection=")
        val injection: String = when (this.injection) {
            0 -> "direct"
            1 -> "provider"
            2 -> "deferred"
            else -> throw AssertionError("Unsupported injection: " + this.injection)
        }
        sb.append(injection)
        sb.append("}")
        return sb.toString()
    }

    companion object {
        @JvmStatic
        fun of(c: Class<*>): Dependency {
            return Dependency(1, 0, c)
        }
    }
}
