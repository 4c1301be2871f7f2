/*
 * Maps pagination responses both ways between a Kotlin PageResponse and the protobuf
 * Pagination.PageResponse, carrying the next-page key as bytes and the total through asKotlinType
 * or asJavaType.
 */
package cosmos.base.query.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object PageResponseMapper : ProtobufTypeMapper<PageResponse, Pagination.PageResponse> {

    override val descriptor: Descriptors.Descriptor = Pagination.PageResponse.getDescriptor()
    override val parser: Parser<Pagination.PageResponse> = Pagination.PageResponse.parser()

    override fun convert(obj: Pagination.PageResponse): PageResponse {
        // Arguments are positional and must follow the PageResponse constructor order: nextKey,
        // then total.
        return PageResponse(
            obj.nextKey.toByteArray(),
            obj.total.asKotlinType,
        )
    }

    override fun convert(obj: PageResponse): Pagination.PageResponse {
        return Pagination.PageResponse.newBuilder()
            .also {
                // ByteString.copyFrom copies the array, so later changes to obj.nextKey do not
                // alter the built message.
                it.nextKey = ByteString.copyFrom(obj.nextKey)
                it.total = obj.total.asJavaType
            }
            .build()
    }
}
