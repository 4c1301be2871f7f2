/*
 * Declares a field-less request type whose kotlinx serializer chooses a path by the kind of
 * encoder or decoder. Protobuf mapper encoders and decoders go through
 * `QueryAnnualProvisionsRequestMapper`, and every other format falls back to the plugin-generated
 * serializer.
 */
package cosmos.mint.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(with = QueryAnnualProvisionsRequest.KotlinxSerializer::class)
@SerialName("cosmos.mint.v1beta1.QueryAnnualProvisionsRequest")
class QueryAnnualProvisionsRequest() {

    object KotlinxSerializer : KSerializer<QueryAnnualProvisionsRequest> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor
        override fun serialize(encoder: Encoder, value: QueryAnnualProvisionsRequest) {
            if (encoder is ProtobufMapperEncoder) {
                // `deserialize` reads this value back with `decodeByteArray`, so the two mapper
                // branches must stay symmetric.
                encoder.encodeValue(QueryAnnualProvisionsRequestMapper.serialize(value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): QueryAnnualProvisionsRequest {
            if (decoder is ProtobufMapperDecoder) {
                return QueryAnnualProvisionsRequestMapper.deserialize(decoder.decodeByteArray())
            } else {
                return delegator.deserialize(decoder)
            }
        }
    }
}
