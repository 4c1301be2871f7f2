/*
 * Converts ValidatorSlashEvent to and from the generated Distribution.ValidatorSlashEvent. It
 * copies fraction as is and switches validatorPeriod between the Kotlin ULong and the protobuf
 * Java type with asKotlinType and asJavaType.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object ValidatorSlashEventMapper : ProtobufTypeMapper<ValidatorSlashEvent, Distribution.ValidatorSlashEvent> {

    override val descriptor: Descriptors.Descriptor = Distribution.ValidatorSlashEvent.getDescriptor()

    override val parser: Parser<Distribution.ValidatorSlashEvent> = Distribution.ValidatorSlashEvent.parser()

    override fun convert(obj: Distribution.ValidatorSlashEvent): ValidatorSlashEvent = ValidatorSlashEvent(
        validatorPeriod = obj.validatorPeriod.asKotlinType,
        fraction = obj.fraction,
    )

    /**
     * ValidatorSlashEventRecordMapper calls this overload for its nested field, so a change here
     * also alters every record it builds.
     */
    override fun convert(obj: ValidatorSlashEvent): Distribution.ValidatorSlashEvent =
        Distribution.ValidatorSlashEvent.newBuilder().apply {
            validatorPeriod = obj.validatorPeriod.asJavaType
            fraction = obj.fraction
        }.build()
}
