package registry

/** Something registered under a name. */
interface Registrant
