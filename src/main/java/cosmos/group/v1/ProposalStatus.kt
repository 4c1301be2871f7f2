/*
 * Lists the lifecycle states of a group proposal, each paired with its protobuf enum number so
 * that wire values map back to an entry through forNumber.
 */
package cosmos.group.v1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kr.jadekim.protobuf.annotation.ProtobufIndex

@Serializable
@SerialName("cosmos.group.v1.ProposalStatus")
enum class ProposalStatus(val number: Int) {
    /**
     * On each entry the ProtobufIndex equals its number argument; keep the two in step when adding
     * a state.
     */
    @ProtobufIndex(0)
    PROPOSAL_STATUS_UNSPECIFIED(0),
    @ProtobufIndex(1)
    PROPOSAL_STATUS_SUBMITTED(1),
    @ProtobufIndex(2)
    PROPOSAL_STATUS_ACCEPTED(2),
    @ProtobufIndex(3)
    PROPOSAL_STATUS_REJECTED(3),
    @ProtobufIndex(4)
    PROPOSAL_STATUS_ABORTED(4),
    @ProtobufIndex(5)
    PROPOSAL_STATUS_WITHDRAWN(5),
    ;

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given number.
         */
        fun forNumber(number: Int) = values().first { it.number == number }
    }
}
