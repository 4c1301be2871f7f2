/*
 * Lists storage kinds, each with a wire number equal to its ProtobufIndex; forNumber maps a number
 * back to its entry.
 */
package cosmos.orm.v1alpha1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kr.jadekim.protobuf.annotation.ProtobufIndex

@SerialName("cosmos.orm.v1alpha1.StorageType")
@Serializable
enum class StorageType(val number: Int) {
    @ProtobufIndex(0)
    STORAGE_TYPE_DEFAULT_UNSPECIFIED(0),

    @ProtobufIndex(1)
    STORAGE_TYPE_MEMORY(1),

    @ProtobufIndex(2)
    STORAGE_TYPE_TRANSIENT(2),

    @ProtobufIndex(3)
    STORAGE_TYPE_INDEX(3),

    @ProtobufIndex(4)
    STORAGE_TYPE_COMMITMENT(4),
    ;

    companion object {
        /**
         * Scans values() in order, so forNumber(3) gives STORAGE_TYPE_INDEX; a number no entry has
         * makes first throw NoSuchElementException.
         */
        fun forNumber(number: Int): StorageType = values().first { it.number == number }
    }
}
