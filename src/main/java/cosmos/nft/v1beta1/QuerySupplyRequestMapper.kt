/*
 * Copies classId between the Kotlin QuerySupplyRequest and the generated
 * QueryOuterClass.QuerySupplyRequest, in both directions. It exposes the generated message's
 * descriptor and parser to the ProtobufTypeMapper it implements.
 */
package cosmos.nft.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QuerySupplyRequestMapper :
    ProtobufTypeMapper<QuerySupplyRequest, QueryOuterClass.QuerySupplyRequest> {
    override val descriptor: Descriptors.Descriptor

    override val parser: Parser<QueryOuterClass.QuerySupplyRequest>

    override fun convert(obj: QueryOuterClass.QuerySupplyRequest):
        cosmos.nft.v1beta1.QuerySupplyRequest = QuerySupplyRequest(classId =  obj.classId)

    override fun convert(obj: cosmos.nft.v1beta1.QuerySupplyRequest):
        QueryOuterClass.QuerySupplyRequest {
        val builder = QueryOuterClass.QuerySupplyRequest.newBuilder()
        builder.setClassId(obj.classId)
        return builder.build()
    }

    /**
     * The two override vals have no initializer, so they are assigned here, once, when the object
     * is first initialized.
     */
    init {
        descriptor = QueryOuterClass.QuerySupplyRequest.getDescriptor()
        parser = QueryOuterClass.QuerySupplyRequest.parser()
    }
}
