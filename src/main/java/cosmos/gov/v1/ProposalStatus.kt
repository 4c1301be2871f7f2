/*
 * Mirrors the protobuf ProposalStatus enum as a serializable Kotlin enum whose entries carry their
 * wire numbers, which the mappers use to translate status values.
 */
package cosmos.gov.v1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kr.jadekim.protobuf.annotation.ProtobufIndex

@Serializable
@SerialName("cosmos.gov.v1.ProposalStatus")
enum class ProposalStatus(val number: Int) {
    @ProtobufIndex(0)
    PROPOSAL_STATUS_UNSPECIFIED(0),
    @ProtobufIndex(1)
    PROPOSAL_STATUS_DEPOSIT_PERIOD(1),
    @ProtobufIndex(2)
    PROPOSAL_STATUS_VOTING_PERIOD(2),
    @ProtobufIndex(3)
    PROPOSAL_STATUS_PASSED(3),
    @ProtobufIndex(4)
    PROPOSAL_STATUS_REJECTED(4),
    @ProtobufIndex(5)
    PROPOSAL_STATUS_FAILED(5),
    ;

    companion object {
        /**
         * Scans the entries in order, so forNumber(4) gives PROPOSAL_STATUS_REJECTED, and a number
         * with no entry throws NoSuchElementException from first.
         */
        fun forNumber(number: Int) = values().first { it.number == number }
    }
}
