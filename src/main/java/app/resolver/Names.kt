package app.resolver

/** Fully qualified names, class ids, storage and package fragments of the reflection library. */
typealias FqName = kotlin.reflect.jvm.internal.impl.name.FqName
typealias ClassId = kotlin.reflect.jvm.internal.impl.name.ClassId
typealias StorageManager = kotlin.reflect.jvm.internal.impl.storage.StorageManager
typealias PackageFragment = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor

/** A class that could not be found, standing in with its name and type parameter count. */
typealias ClassData = kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses.MockClassDescriptor
