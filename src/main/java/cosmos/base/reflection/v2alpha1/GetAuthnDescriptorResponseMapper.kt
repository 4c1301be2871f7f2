/*
 * Converts between GetAuthnDescriptorResponse and the protobuf
 * Reflection.GetAuthnDescriptorResponse, handing the single authn field to AuthnDescriptorMapper
 * in each direction.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetAuthnDescriptorResponseMapper : ProtobufTypeMapper<GetAuthnDescriptorResponse, Reflection.GetAuthnDescriptorResponse> {

    override val descriptor: Descriptors.Descriptor = Reflection.GetAuthnDescriptorResponse.getDescriptor()
    override val parser: Parser<Reflection.GetAuthnDescriptorResponse> = Reflection.GetAuthnDescriptorResponse.parser()

    /**
     * Protobuf message getters return the default instance for an unset field, so an absent authn
     * still reaches AuthnDescriptorMapper as a default message and does not surface as null.
     */
    override fun convert(obj: Reflection.GetAuthnDescriptorResponse): GetAuthnDescriptorResponse = GetAuthnDescriptorResponse(AuthnDescriptorMapper.convert(obj.authn))

    override fun convert(obj: GetAuthnDescriptorResponse): Reflection.GetAuthnDescriptorResponse = Reflection.GetAuthnDescriptorResponse.newBuilder()
        .setAuthn(AuthnDescriptorMapper.convert(obj.authn))
        .build()
}
