/*
 * Lists the broadcast modes with their protobuf enum numbers, which must stay equal to each
 * @ProtobufIndex.
 */
package cosmos.tx.v1beta1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kr.jadekim.protobuf.annotation.ProtobufIndex

@SerialName("cosmos.tx.v1beta1.BroadcastMode")
@Serializable
enum class BroadcastMode(val number: Int) {
    @ProtobufIndex(0)
    BROADCAST_MODE_UNSPECIFIED(0),

    @ProtobufIndex(1)
    BROADCAST_MODE_BLOCK(1),

    @ProtobufIndex(2)
    BROADCAST_MODE_SYNC(2),

    @ProtobufIndex(3)
    BROADCAST_MODE_ASYNC(3),
    ;

    companion object {
        /**
         * An unknown number such as 4 finds no match, and first throws NoSuchElementException.
         */
        fun forNumber(number: Int): BroadcastMode = values().first { it.number == number }
    }
}
