/*
 * Lists the kinds of validator misbehavior with their protobuf numbers, and maps a wire number
 * back to its constant.
 */
package pelveza.abci

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.jadekim.protobuf.annotation.ProtobufIndex

@Serializable
@SerialName("pelveza.abci.MisbehaviorType")
enum class MisbehaviorType(val number: Int) {
    @ProtobufIndex(0)
    UNKNOWN(0),
    @ProtobufIndex(1)
    DUPLICATE_VOTE(1),
    @ProtobufIndex(2)
    LIGHT_CLIENT_ATTACK(2),
    ;

    companion object {

        /**
         * An unknown number matches no constant, so first throws NoSuchElementException rather
         * than returning UNKNOWN.
         */
        fun forNumber(number: Int): MisbehaviorType {
            return values().first { it.number == number }
        }
    }
}
