/*
 * Copies QueryNFTsRequest to and from its protobuf message field by field, and hands pagination to
 * PageRequestMapper in both directions.
 */
package cosmos.nft.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

/**
 * @property descriptor protobuf message descriptor
 * @property parser protobuf message parser
 */
object QueryNFTsRequestMapper :
  ProtobufTypeMapper<QueryNFTsRequest, QueryOuterClass.QueryNFTsRequest> {

  override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryNFTsRequest.getDescriptor()

  override val parser: Parser<QueryOuterClass.QueryNFTsRequest> = QueryOuterClass.QueryNFTsRequest.parser()

  override fun convert(obj: QueryOuterClass.QueryNFTsRequest) = QueryNFTsRequest(obj.classId,
      obj.owner, PageRequestMapper.convert(obj.pagination))

  override fun convert(obj: QueryNFTsRequest): QueryOuterClass.QueryNFTsRequest = QueryOuterClass.QueryNFTsRequest.newBuilder().apply {
    // Each setter touches a separate builder field, so their order does not matter, and build()
    // runs only after all three are set.
    classId = obj.classId
    owner = obj.owner
    pagination = PageRequestMapper.convert(obj.pagination)
  }.build()
}
