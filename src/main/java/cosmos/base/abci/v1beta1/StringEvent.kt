/*
 * Serializes a typed event whose attributes are a list of Attribute values, choosing the path by
 * format. A ProtobufMapperEncoder or ProtobufMapperDecoder goes through StringEventMapper and raw
 * protobuf bytes, while any other encoder or decoder uses the generated serializer. The descriptor
 * always comes from the generated serializer, so both paths report the same shape.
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
@Serializable(with = StringEvent.KotlinxSerializer::class)
@SerialName("cosmos.base.abci.v1beta1.StringEvent")
data class StringEvent(@ProtobufIndex(1) val type: String, @ProtobufIndex(2) val attributes: List<Attribute>) {

	object KotlinxSerializer : KSerializer<StringEvent> {

		private val delegator = generatedSerializer()

		override val descriptor: SerialDescriptor = delegator.descriptor

		override fun serialize(encoder: Encoder, value: StringEvent) {
			when (encoder) {
				is ProtobufMapperEncoder -> encoder.encodeValue(StringEventMapper.serialize(value))
				else -> delegator.serialize(encoder, value)
			}
		}

		override fun deserialize(decoder: Decoder): StringEvent {
			// The decoder must yield the whole message as one byte array, which the mapper then
			// parses.
			return when (decoder) {
				is ProtobufMapperDecoder -> StringEventMapper.deserialize(decoder.decodeByteArray())
				else -> delegator.deserialize(decoder)
			}
		}

	}
}
