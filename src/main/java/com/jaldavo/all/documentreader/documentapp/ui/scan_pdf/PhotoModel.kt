/*
 * Holds one image file's path, name, size and timestamp; identity rests on id alone, so equality,
 * hashing and set or map lookups ignore every other field.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

class PhotoModel(
    val id: Long,
    val path: String,
    val name: String,
    val size: Long,
    val dateModifier: Long,
    val bucketId: String?,
    val bucketName: String?
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        // An exact class match is needed, so a subclass instance never equals a PhotoModel.
        if (other.javaClass != PhotoModel::class.java) {
            return false
        }

        val photo = other as PhotoModel
        return photo.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "PhotoModel(id=$id, path=$path, name=$name, size=$size, dateModifier=$dateModifier, bucketId=$bucketId, bucketName=$bucketName)"
    }
}
