/*
 * Converts a genesis delegator starting-info record between its Kotlin value and the protobuf
 * message. The two address strings are assigned as they are. The nested starting info is handed to
 * DelegatorStartingInfoMapper, so its conversion rules apply to the inner message.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object DelegatorStartingInfoRecordMapper : ProtobufTypeMapper<DelegatorStartingInfoRecord, Genesis.DelegatorStartingInfoRecord> {

    override val descriptor: Descriptors.Descriptor = Genesis.DelegatorStartingInfoRecord.getDescriptor()
    override val parser: Parser<Genesis.DelegatorStartingInfoRecord> = Genesis.DelegatorStartingInfoRecord.parser()

    override fun convert(obj: Genesis.DelegatorStartingInfoRecord): DelegatorStartingInfoRecord {

        return DelegatorStartingInfoRecord(
            delegatorAddress = obj.delegatorAddress,
            validatorAddress = obj.validatorAddress,
            startingInfo = DelegatorStartingInfoMapper.convert(obj.startingInfo)
        )
    }

    override fun convert(obj: DelegatorStartingInfoRecord): Genesis.DelegatorStartingInfoRecord {

        return Genesis.DelegatorStartingInfoRecord.newBuilder()
            .apply {
                delegatorAddress = obj.delegatorAddress
                validatorAddress = obj.validatorAddress
                // Here the Kotlin argument picks the opposite overload, which builds the nested
                // protobuf message.
                startingInfo = DelegatorStartingInfoMapper.convert(obj.startingInfo)

            }
            .build()
    }
}
