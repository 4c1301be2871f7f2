/*
 * Converts between the Kotlin SigningModeDescriptor and the generated protobuf class
 * Reflection.SigningModeDescriptor. Both classes share a simple name, so the import refers to the
 * protobuf class and the Kotlin type is written fully qualified. The library reads bytes with
 * descriptor and parser, and the two convert overloads copy the three fields one to one in either
 * direction.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.reflection.v2alpha1.Reflection.SigningModeDescriptor
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SigningModeDescriptorMapper : ProtobufTypeMapper<cosmos.base.reflection.v2alpha1.SigningModeDescriptor, SigningModeDescriptor> {

    override val descriptor: Descriptors.Descriptor = SigningModeDescriptor.getDescriptor()
    override val parser: Parser<SigningModeDescriptor> = SigningModeDescriptor.parser()

    override fun convert(obj: SigningModeDescriptor): cosmos.base.reflection.v2alpha1.SigningModeDescriptor {
        return cosmos.base.reflection.v2alpha1.SigningModeDescriptor(
            obj.name,
            obj.number,
            obj.authnInfoProviderMethodFullname,
        )
    }

    override fun convert(obj: cosmos.base.reflection.v2alpha1.SigningModeDescriptor): SigningModeDescriptor {
        // A fresh builder is used for each call, so the built message holds only the three fields
        // set here.
        return SigningModeDescriptor.newBuilder()
            .apply {
                name = obj.name
                number = obj.number
                authnInfoProviderMethodFullname = obj.authnInfoProviderMethodFullname
            }
            .build()
    }

}
