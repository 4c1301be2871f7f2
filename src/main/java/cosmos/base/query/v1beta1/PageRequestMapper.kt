/*
 * Maps pagination requests both ways between a Kotlin PageRequest and the protobuf
 * Pagination.PageRequest, field by field, with the key carried as bytes and offset and limit
 * passed through asKotlinType or asJavaType; descriptor and parser describe and decode the
 * protobuf side.
 */
package cosmos.base.query.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object PageRequestMapper : ProtobufTypeMapper<PageRequest, Pagination.PageRequest> {

    override val descriptor: Descriptors.Descriptor = Pagination.PageRequest.getDescriptor()
    override val parser: Parser<Pagination.PageRequest> = Pagination.PageRequest.parser()

    override fun convert(obj: Pagination.PageRequest): PageRequest {
        // Arguments are positional, so their order must match the PageRequest constructor: key,
        // offset, limit, countTotal, reverse.
        return PageRequest(
            obj.key.toByteArray(),
            obj.offset.asKotlinType,
            obj.limit.asKotlinType,
            obj.countTotal,
            obj.reverse
        )
    }

    override fun convert(obj: PageRequest): Pagination.PageRequest {
        return Pagination.PageRequest.newBuilder()
            .also {
                // ByteString.copyFrom copies the array, so later changes to obj.key do not reach
                // the built message.
                it.key = ByteString.copyFrom(obj.key)
                it.offset = obj.offset.asJavaType
                it.limit = obj.limit.asJavaType
                it.countTotal = obj.countTotal
                it.reverse = obj.reverse
            }
            .build()
    }
}
