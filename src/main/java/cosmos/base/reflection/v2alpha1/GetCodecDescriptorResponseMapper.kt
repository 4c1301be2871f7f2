/*
 * Converts the response both ways between its Kotlin and protobuf forms, and passes the single
 * codec field to CodecDescriptorMapper in each direction, so the nested type follows that mapper's
 * rules.
 */
package cosmos.base.reflection.v2alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetCodecDescriptorResponseMapper :
    ProtobufTypeMapper<GetCodecDescriptorResponse, Reflection.GetCodecDescriptorResponse> {

    override val descriptor: Descriptors.Descriptor = Reflection.GetCodecDescriptorResponse.getDescriptor()
    override val parser: Parser<Reflection.GetCodecDescriptorResponse> = Reflection.GetCodecDescriptorResponse.parser()

    override fun convert(obj: Reflection.GetCodecDescriptorResponse): GetCodecDescriptorResponse = GetCodecDescriptorResponse(
        CodecDescriptorMapper.convert(obj.codec)
    )

    override fun convert(obj: GetCodecDescriptorResponse): Reflection.GetCodecDescriptorResponse = Reflection.GetCodecDescriptorResponse.newBuilder()
        .setCodec(CodecDescriptorMapper.convert(obj.codec))
        .build()
}
