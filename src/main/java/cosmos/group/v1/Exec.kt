/*
 * Lists the two Exec constants, each tied to an explicit Int number that forNumber looks up.
 */
package cosmos.group.v1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kr.jadekim.protobuf.annotation.ProtobufIndex

@Serializable
@SerialName("cosmos.group.v1.Exec")
enum class Exec(val number: Int) {
    @ProtobufIndex(0)
    EXEC_UNSPECIFIED(0),
    @ProtobufIndex(1)
    EXEC_TRY(1),
    ;

    /**
     * forNumber(1) returns EXEC_TRY. Each call scans a fresh values() array in declaration order.
     */
    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given number.
         */
        fun forNumber(number: Int) = values().first { it.number == number }
    }
}
