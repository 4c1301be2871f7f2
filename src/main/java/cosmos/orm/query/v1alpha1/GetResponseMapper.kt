/*
 * Converts an ORM get response between its protobuf Java and Kotlin forms. Its only field, result,
 * is a protobuf Any that AnyMapper converts in each direction, and descriptor and parser expose
 * the message schema and its byte parser.
 */
package cosmos.orm.query.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.AnyMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetResponseMapper : ProtobufTypeMapper<GetResponse, QueryOuterClass.GetResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.GetResponse.getDescriptor()
    override val parser: Parser<QueryOuterClass.GetResponse> = QueryOuterClass.GetResponse.parser()

    override fun convert(obj: QueryOuterClass.GetResponse) = GetResponse(
        result = AnyMapper.convert(obj.result),
    )

    override fun convert(obj: GetResponse): QueryOuterClass.GetResponse = QueryOuterClass.GetResponse.newBuilder()
        .setResult(AnyMapper.convert(obj.result))
        .build()
}
