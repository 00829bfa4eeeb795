package ya

typealias Resource<T> = resource.Resource<T>
