/*
 * Converts between the Kotlin AuthnDescriptor and its generated protobuf message in both
 * directions. Each sign mode entry goes through SigningModeDescriptorMapper, so nested elements
 * follow the same conversion rules.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object AuthnDescriptorMapper : ProtobufTypeMapper<AuthnDescriptor, Reflection.AuthnDescriptor> {

    override val descriptor: Descriptors.Descriptor = Reflection.AuthnDescriptor.getDescriptor()
    override val parser: Parser<Reflection.AuthnDescriptor> = Reflection.AuthnDescriptor.parser()

    override fun convert(obj: Reflection.AuthnDescriptor) = obj.let {
        AuthnDescriptor(
            it.signModesList.map { SigningModeDescriptorMapper.convert(it) },
        )
    }

    override fun convert(obj: AuthnDescriptor) = Reflection.AuthnDescriptor.newBuilder().let {
        // map keeps list order, so the sign modes come out in the same order; an empty list builds
        // a message with no sign modes.
        it.addAllSignModes(obj.signModes.map { SigningModeDescriptorMapper.convert(it) })

        it.build()
    }
}
