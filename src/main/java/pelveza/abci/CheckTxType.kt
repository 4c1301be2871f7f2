/*
 * Lists the two check kinds, each carrying its protobuf number, and finds an entry by that number.
 */
package pelveza.abci

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kr.jadekim.protobuf.annotation.ProtobufIndex

@Serializable
@SerialName("pelveza.abci.CheckTxType")
enum class CheckTxType(val number: Int) {

    @ProtobufIndex(0) NEW(0),
    @ProtobufIndex(1) RECHECK(1),
    ;

    companion object {

        fun forNumber(number: Int): CheckTxType {

            // Scans every entry, and throws NoSuchElementException when none matches, for example
            // for 2.
            return CheckTxType.values()
                .first { it.number == number }

        }
    }

}
