package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgExecLegacyContentMapper : ProtobufTypeMapper<MsgExecLegacyContent, Tx.MsgExecLegacyContent> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgExecLegacyContent.getDescriptor()

    override val parser: Parser<Tx.MsgExecLegacyContent> = Tx.MsgExecLegacyContent.parser()

    /**
     * The generated getter returns the default Any when content is unset, so AnyMapper never
     * receives null here.
     */
    override fun Tx.MsgExecLegacyContent.convert(): MsgExecLegacyContent {
        return cosmos.gov.v1.MsgExecLegacyContent(
            content = AnyMapper.convert(content),
            authority = authority,
        )
    }

    override fun MsgExecLegacyContent.convert(): Tx.MsgExecLegacyContent {
        val builder = Tx.MsgExecLegacyContent.newBuilder()
        builder.setContent(AnyMapper.convert(content))
        // The property assignment calls the generated setAuthority, which takes the non-null
        // Kotlin String.
        builder.authority = authority

        return builder.build()
    }

}
