/*
 * Lists authorization kinds, each with a wire number equal to its ProtobufIndex, and offers
 * forNumber to look an entry up by that number.
 */
package cosmos.staking.v1beta1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kr.jadekim.protobuf.annotation.ProtobufIndex

@SerialName("cosmos.staking.v1beta1.AuthorizationType")
@Serializable
enum class AuthorizationType(val number: Int) {
    @ProtobufIndex(0)
    AUTHORIZATION_TYPE_UNSPECIFIED(0),

    @ProtobufIndex(1)
    AUTHORIZATION_TYPE_DELEGATE(1),

    @ProtobufIndex(2)
    AUTHORIZATION_TYPE_UNDELEGATE(2),

    @ProtobufIndex(3)
    AUTHORIZATION_TYPE_REDELEGATE(3),
    ;

    /**
     * forNumber scans values(), which builds a new array on each call; for example, forNumber(2)
     * gives AUTHORIZATION_TYPE_UNDELEGATE.
     */
    companion object {
        /**
         * Throws NoSuchElementException for a number no entry has.
         */
        fun forNumber(number: Int): AuthorizationType = values().first { it.number == number }
    }
}
