/*
 * Wraps the interface names returned by the reflection service and routes serialization the same
 * way as the request type. Protobuf mapper encoders get the value that
 * ListAllInterfacesResponseMapper produces, and mapper decoders hand their byte array to that
 * mapper. All other formats use the generated serializer.
 */
package cosmos.base.reflection.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * ListAllInterfacesResponse is the response type of the ListAllInterfaces RPC method.
 *
 * @property interfaceNames the names of the listed interfaces.
 */
@KeepGeneratedSerializer
@Serializable(with = ListAllInterfacesResponse.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v1beta1.ListAllInterfacesResponse")
public data class ListAllInterfacesResponse(
    @field:ProtobufIndex(index = 1)
    public val interfaceNames: List<String>,
) {
    /**
     * Since this serializer replaces the generated one, generatedSerializer() is the only way to
     * reach the plugin's field-by-field code for non-protobuf formats.
     */
    public object KotlinxSerializer : KSerializer<ListAllInterfacesResponse> {
        private val delegator = generatedSerializer()

        override val descriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: ListAllInterfacesResponse): Unit = when (encoder) {
            is ProtobufMapperEncoder -> encoder.encodeValue(ListAllInterfacesResponseMapper.serialize(value))
            else -> delegator.serialize(encoder, value)
        }

        /**
         * On the mapper path the whole message is read as one byte array, so field 1 is decoded by
         * the mapper and not through this descriptor.
         */
        override fun deserialize(decoder: Decoder): ListAllInterfacesResponse = when (decoder) {
            is ProtobufMapperDecoder ->
                ListAllInterfacesResponseMapper.deserialize(decoder.decodeByteArray())
            else -> delegator.deserialize(decoder)
        }
    }
}
