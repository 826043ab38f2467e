/*
 * Storage reporting groups its results into two nested value types: AppInfo, one entry per app,
 * and StorageInfo, an amount of storage. The class returns a total for all apps, a per-app list, a
 * map of StorageInfo keyed by type name, and separate figures for images, music and video.
 */
package com.jaldavo.all.documentreader.documentapp.util

class StorageAnalyzer() {
    class AppInfo {
        override fun equals(other: Any?): Boolean {
            // A reference to the same instance is equal; any object of another type, or null, is
            // not.
            if (this === other) return true
            if (other is AppInfo) TODO()
            return false
        }

        override fun hashCode(): Int = TODO()

        override fun toString(): String = TODO()
    }


    class StorageInfo {
        override fun equals(other: Any?): Boolean {
            // Same identity-then-type rule as AppInfo.equals.
            if (this === other) return true
            if (other is StorageInfo) TODO()
            return false
        }

        override fun hashCode(): Int = TODO()

        override fun toString(): String = TODO()
    }


    fun getTotalAppsSize(): StorageInfo {
        TODO()
    }

    fun getAppsStorageInfo(): List<AppInfo> {
        TODO()
    }

    fun getAppsStorageByType(): Map<String, StorageInfo> {
        TODO()
    }

    fun getImageStorageInfo(): StorageInfo {
        TODO()
    }

    fun getMusicStorageInfo(): StorageInfo {
        TODO()
    }

    fun getVideoStorageInfo(): StorageInfo {
        TODO()
    }
}
