/*
 * Converts ValidatorSlashEventRecord to and from the generated Genesis.ValidatorSlashEventRecord.
 * The address is copied, height and period switch between ULong and the protobuf Java type, and
 * the nested event goes through ValidatorSlashEventMapper.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object ValidatorSlashEventRecordMapper :
    ProtobufTypeMapper<ValidatorSlashEventRecord, Genesis.ValidatorSlashEventRecord> {

    override val descriptor: Descriptors.Descriptor = Genesis.ValidatorSlashEventRecord.getDescriptor()

    override val parser: Parser<Genesis.ValidatorSlashEventRecord> = Genesis.ValidatorSlashEventRecord.parser()

    /**
     * On the protobuf side an unset validatorSlashEvent reads as the default instance, so the
     * nested conversion always receives an object.
     */
    override fun convert(obj: Genesis.ValidatorSlashEventRecord): ValidatorSlashEventRecord = ValidatorSlashEventRecord(
        validatorAddress = obj.validatorAddress,
        height = obj.height.asKotlinType,
        period = obj.period.asKotlinType,
        validatorSlashEvent = ValidatorSlashEventMapper.convert(obj.validatorSlashEvent),
    )

    override fun convert(obj: ValidatorSlashEventRecord): Genesis.ValidatorSlashEventRecord =
        Genesis.ValidatorSlashEventRecord.newBuilder().apply {
            // Inside apply each bare name is a builder setter, and the nested message is fully
            // built before it is set.
            validatorAddress = obj.validatorAddress
            height = obj.height.asJavaType
            period = obj.period.asJavaType
            validatorSlashEvent = ValidatorSlashEventMapper.convert(obj.validatorSlashEvent)
        }.build()
}
