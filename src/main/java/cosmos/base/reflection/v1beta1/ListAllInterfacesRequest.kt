/*
 * Gives the field-less reflection request a kotlinx serializer that picks its path by encoder or
 * decoder type. Protobuf mapper encoders and decoders go through ListAllInterfacesRequestMapper.
 * Any other format falls back to the plugin-generated serializer, which @KeepGeneratedSerializer
 * keeps reachable even though a custom serializer is declared.
 */
package cosmos.base.reflection.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = ListAllInterfacesRequest.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v1beta1.ListAllInterfacesRequest")
public class ListAllInterfacesRequest {
    public object KotlinxSerializer : KSerializer<ListAllInterfacesRequest> {
        /**
         * Created once when the object is first used; the descriptor and both fallback branches
         * share this one instance.
         */
        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ListAllInterfacesRequest): Unit = when (encoder) {
            is ProtobufMapperEncoder -> encoder.encodeValue(ListAllInterfacesRequestMapper.serialize(value))
            else -> delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): ListAllInterfacesRequest = when (decoder) {
            is ProtobufMapperDecoder ->
                ListAllInterfacesRequestMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }
    }
}
