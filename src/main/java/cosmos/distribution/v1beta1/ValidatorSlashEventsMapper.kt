/*
 * Converts between the Kotlin ValidatorSlashEvents and the generated protobuf message in both
 * directions, handing each element to ValidatorSlashEventMapper. Descriptor and parser come
 * straight from the generated message class.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ValidatorSlashEventsMapper : ProtobufTypeMapper<ValidatorSlashEvents, Distribution.ValidatorSlashEvents> {

    override val descriptor: Descriptors.Descriptor = Distribution.ValidatorSlashEvents.getDescriptor()
    override val parser: Parser<Distribution.ValidatorSlashEvents> = Distribution.ValidatorSlashEvents.parser()

    override fun convert(obj: Distribution.ValidatorSlashEvents): ValidatorSlashEvents {
        return ValidatorSlashEvents(
            obj.validatorSlashEventsList.map { ValidatorSlashEventMapper.convert(it) }
        )
    }

    override fun convert(obj: ValidatorSlashEvents): Distribution.ValidatorSlashEvents {
        val builder = Distribution.ValidatorSlashEvents.newBuilder()
        // Elements keep their list order, and an empty list yields a message with no repeated
        // entries.
        builder.addAllValidatorSlashEvents(obj.validatorSlashEvents.map { ValidatorSlashEventMapper.convert(it) })
        return builder.build()
    }
}
