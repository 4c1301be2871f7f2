/*
 * Lists the transaction signing modes, each paired with its protobuf enum number.
 */
package cosmos.tx.signing.v1beta1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kr.jadekim.protobuf.annotation.ProtobufIndex

@SerialName("cosmos.tx.signing.v1beta1.SignMode")
@Serializable
enum class SignMode(val number: Int) {
    @ProtobufIndex(0)
    SIGN_MODE_UNSPECIFIED(0),

    @ProtobufIndex(1)
    SIGN_MODE_DIRECT(1),

    @ProtobufIndex(2)
    SIGN_MODE_TEXTUAL(2),

    @ProtobufIndex(3)
    SIGN_MODE_DIRECT_AUX(3),

    @ProtobufIndex(127)
    SIGN_MODE_LEGACY_AMINO_JSON(127),

    @ProtobufIndex(191)
    SIGN_MODE_EIP_191(191),
    ;

    companion object {
        /**
         * Searches all constants. The numbers jump from 3 to 127 and 191, so forNumber(127) gives
         * SIGN_MODE_LEGACY_AMINO_JSON and forNumber(4) throws NoSuchElementException.
         */
        fun forNumber(number: Int): SignMode = values().first { it.number == number }
    }
}
