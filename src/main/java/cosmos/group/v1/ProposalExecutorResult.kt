/*
 * Lists the outcomes of running a proposal, each tied to its protobuf enum number, and forNumber
 * maps a wire number back to an entry.
 */
package cosmos.group.v1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kr.jadekim.protobuf.annotation.ProtobufIndex

@Serializable
@SerialName("cosmos.group.v1.ProposalExecutorResult")
enum class ProposalExecutorResult(val number: Int) {
    @ProtobufIndex(0)
    PROPOSAL_EXECUTOR_RESULT_UNSPECIFIED(0),
    @ProtobufIndex(1)
    PROPOSAL_EXECUTOR_RESULT_NOT_RUN(1),
    @ProtobufIndex(2)
    PROPOSAL_EXECUTOR_RESULT_SUCCESS(2),
    @ProtobufIndex(3)
    PROPOSAL_EXECUTOR_RESULT_FAILURE(3),
    ;

    /**
     * forNumber scans values() in declaration order, so forNumber(2) yields
     * PROPOSAL_EXECUTOR_RESULT_SUCCESS.
     */
    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given number.
         */
        fun forNumber(number: Int) = values().first { it.number == number }
    }
}
