/*
 * Lists the vote choices with their protobuf numbers and looks one up by number.
 */
package cosmos.gov.v1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import kr.jadekim.protobuf.annotation.ProtobufIndex

@Serializable
@SerialName("cosmos.gov.v1.VoteOption")
enum class VoteOption(val number: Int) {
    /**
     * Each ProtobufIndex equals the entry's number, from 0 for VOTE_OPTION_UNSPECIFIED up to 4.
     */
    @ProtobufIndex(0)
    VOTE_OPTION_UNSPECIFIED(0),
    @ProtobufIndex(1)
    VOTE_OPTION_YES(1),
    @ProtobufIndex(2)
    VOTE_OPTION_ABSTAIN(2),
    @ProtobufIndex(3)
    VOTE_OPTION_NO(3),
    @ProtobufIndex(4)
    VOTE_OPTION_NO_WITH_VETO(4),
    ;

    /**
     * forNumber scans the entries in declaration order and returns the first one whose number
     * matches. For example, forNumber(3) gives VOTE_OPTION_NO.
     */
    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given number.
         */
        fun forNumber(number: Int) = values().first { it.number == number }
    }
}
