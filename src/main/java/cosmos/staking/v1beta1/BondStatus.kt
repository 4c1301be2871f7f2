/*
 * Lists validator bond states with wire numbers 0 to 3, each matching its ProtobufIndex; forNumber
 * maps a number back to its entry.
 */
package cosmos.staking.v1beta1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kr.jadekim.protobuf.annotation.ProtobufIndex

@SerialName("cosmos.staking.v1beta1.BondStatus")
@Serializable
enum class BondStatus(val number: Int) {
    @ProtobufIndex(0)
    BOND_STATUS_UNSPECIFIED(0),

    @ProtobufIndex(1)
    BOND_STATUS_UNBONDED(1),

    @ProtobufIndex(2)
    BOND_STATUS_UNBONDING(2),

    @ProtobufIndex(3)
    BOND_STATUS_BONDED(3),
    ;

    /**
     * The lookup is a linear scan of values(), so forNumber(3) returns BOND_STATUS_BONDED.
     */
    companion object {
        /**
         * Throws NoSuchElementException for a number no entry has.
         */
        fun forNumber(number: Int): BondStatus = values().first { it.number == number }
    }
}
