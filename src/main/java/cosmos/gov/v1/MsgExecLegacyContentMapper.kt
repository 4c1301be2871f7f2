/*
 * Maps MsgExecLegacyContent both ways to Tx.MsgExecLegacyContent, passing the Any payload through
 * AnyMapper and copying authority unchanged.
 */
package cosmos.gov.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgExecLegacyContentMapper : ProtobufTypeMapper<MsgExecLegacyContent, Tx.MsgExecLegacyContent> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgExecLegacyContent.getDescriptor()

    override val parser: Parser<Tx.MsgExecLegacyContent> = Tx.MsgExecLegacyContent.parser()

    override fun convert(obj: Tx.MsgExecLegacyContent): MsgExecLegacyContent {
        // protobuf-java getters return the default instance for an unset message field, so a
        // parsed message without content still yields a content value here, converted from an
        // empty Any.
        return cosmos.gov.v1.MsgExecLegacyContent(
            content = AnyMapper.convert(obj.content),
            authority = obj.authority,
        )
    }

    override fun convert(obj: MsgExecLegacyContent): Tx.MsgExecLegacyContent {
        val builder = Tx.MsgExecLegacyContent.newBuilder()
        builder.setContent(AnyMapper.convert(obj.content))
        builder.authority = obj.authority

        return builder.build()
    }

}
