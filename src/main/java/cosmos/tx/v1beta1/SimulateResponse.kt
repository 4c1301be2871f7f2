/*
 * Holds a simulation response as gas info plus a result, at protobuf field numbers 1 and 2, with a
 * custom kotlinx serializer that picks its path by format. Protobuf mapper encoders and decoders
 * get the whole message as bytes through SimulateResponseMapper. Every other encoder or decoder
 * uses the plugin-generated serializer, whose descriptor is shared.
 */
package cosmos.tx.v1beta1

import cosmos.base.abci.v1beta1.GasInfo
import cosmos.base.abci.v1beta1.Result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(SimulateResponse.KotlinxSerializer::class)
@SerialName("cosmos.tx.v1beta1.SimulateResponse")
data class SimulateResponse(
    @property:ProtobufIndex(1) val gasInfo: GasInfo,
    @property:ProtobufIndex(2) val result: Result,
) {
    object KotlinxSerializer : KSerializer<SimulateResponse> {

        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun deserialize(decoder: Decoder) = if (decoder is ProtobufMapperDecoder) {
            SimulateResponseMapper.deserialize(decoder.decodeByteArray())
        } else delegator.deserialize(decoder)

        override fun serialize(encoder: Encoder, value: SimulateResponse) {
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(SimulateResponseMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }
    }
}
