/*
 * Converts slashing module parameters between the Kotlin Params class and the protobuf
 * Slashing.Params message, field by field, in both directions. The duration goes through
 * DurationMapper, and the three byte fields are copied between ByteString and ByteArray.
 */
package cosmos.slashing.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.DurationMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ParamsMapper : ProtobufTypeMapper<Params, Slashing.Params> {

    override val descriptor: Descriptors.Descriptor = Slashing.Params.getDescriptor()
    override val parser: Parser<Slashing.Params> = Slashing.Params.parser()

    override fun convert(obj: Slashing.Params): Params {
        // Arguments are positional, so their order must match the Params constructor. Each
        // toByteArray call hands its field a separate array copy.
        return Params(
            obj.signedBlocksWindow,
            obj.minSignedPerWindow.toByteArray(),
            DurationMapper.convert(obj.downtimeJailDuration),
            obj.slashFractionDoubleSign.toByteArray(),
            obj.slashFractionDowntime.toByteArray(),
        )
    }

    override fun convert(obj: Params): Slashing.Params {
        return Slashing.Params.newBuilder().apply {
            signedBlocksWindow = obj.signedBlocksWindow
            minSignedPerWindow = ByteString.copyFrom(obj.minSignedPerWindow)
            downtimeJailDuration = DurationMapper.convert(obj.downtimeJailDuration)
            slashFractionDoubleSign = ByteString.copyFrom(obj.slashFractionDoubleSign)
            slashFractionDowntime = ByteString.copyFrom(obj.slashFractionDowntime)
        }.build()
    }
}
