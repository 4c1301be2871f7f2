/*
 * Lets kotlinx.serialization encode and decode a simulation result made of gas info plus a result,
 * in one of two ways. Protobuf-mapper encoders and decoders get the message as protobuf bytes
 * through SimulationResponseMapper. Every other format falls back to the plugin-generated
 * field-by-field serializer kept by @KeepGeneratedSerializer.
 */
package cosmos.base.abci.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = SimulationResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.abci.v1beta1.SimulationResponse")
data class SimulationResponse(@ProtobufIndex(1) val gasInfo: GasInfo, @ProtobufIndex(2) val result: Result) {

	object KotlinxSerializer : KSerializer<SimulationResponse> {

		/**
		 * Plugin-generated serializer; it handles all non-protobuf formats and supplies the shared
		 * descriptor.
		 */
		private val delegator = generatedSerializer()

		override val descriptor: SerialDescriptor = delegator.descriptor

		override fun serialize(encoder: Encoder, value: SimulationResponse) {
			// The type check on the encoder picks the path, so a JSON encoder, for example, never
			// reaches the mapper.
			when (encoder) {
				is ProtobufMapperEncoder -> encoder.encodeValue(SimulationResponseMapper.serialize(value))
				else -> delegator.serialize(encoder, value)
			}
		}

		override fun deserialize(decoder: Decoder): SimulationResponse {
			return when (decoder) {
				is ProtobufMapperDecoder -> SimulationResponseMapper.deserialize(decoder.decodeByteArray())
				else -> delegator.deserialize(decoder)
			}
		}

	}
}
