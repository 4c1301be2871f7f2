/*
 * Converts QueryClassResponse to and from its protobuf-java counterpart, using ClassMapper for the
 * single nested Class field in both directions.
 */
package cosmos.nft.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object QueryClassResponseMapper : ProtobufTypeMapper<QueryClassResponse, QueryOuterClass.QueryClassResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryClassResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryClassResponse> = QueryOuterClass.QueryClassResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryClassResponse) = QueryClassResponse(
        ClassMapper.convert(obj.class_)
    )

    override fun convert(obj: QueryClassResponse) = QueryOuterClass.QueryClassResponse.newBuilder()
        .setClass_(ClassMapper.convert(obj.`class`))
        .build()

}
